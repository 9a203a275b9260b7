package ui.text;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class ColoredSpannableBuilder extends SpannableStringBuilder {
    public ColoredSpannableBuilder(TextView textView, int color, int start, int end, int spanFlags) {
        super(textView.getText().toString().trim());
        setSpan(new ForegroundColorSpan(color),
                start,
                end,
                spanFlags);
    }
}
