// Stand-in for the Zendesk Belvedere attachment preview view (not served): a plain image view.
package zendesk.belvedere;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class FixedWidthImageView extends AppCompatImageView {
    public FixedWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
