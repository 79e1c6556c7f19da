// Stand-in for the androidx data binding runtime (not served by any registry): the binding adapter
// that sets a TextView's text, leaving it alone when the text shown is already the same.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
