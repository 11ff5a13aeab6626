/*
 * Result screen that, when created, inflates its layout and fills the result text with one of two
 * string resources.
 */
package meltero.Am.I.pregnant;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Random;

public class calculateresult extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which finds nothing until then.
        setContentView(R.layout.calculateresult);
        // one of the two results, picked at random each time the screen opens
        TextView result = findViewById(R.id.result);
        result.setText(new Random().nextBoolean() ? R.string.pregnant : R.string.not_pregnant);
    }
}
