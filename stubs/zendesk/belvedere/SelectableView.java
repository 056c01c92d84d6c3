// Stand-in for the Zendesk Belvedere selectable attachment frame (not served): a plain frame layout.
package zendesk.belvedere;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SelectableView extends FrameLayout {
    public SelectableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
