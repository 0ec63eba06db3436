package com.gregacucnik;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/** Stand-in for the EditableSeekBar library, which no registry serves. */
public class EditableSeekBar extends LinearLayout {

    public EditableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(int max) {
    }

    public void setMinValue(int min) {
    }

    public void setValue(int value) {
    }

    public int getValue() {
        return 0;
    }

    public void setOnEditableSeekBarChangeListener(a listener) {
    }

    public interface a {
        void a(int value);

        void a(SeekBar seekBar);

        void b(SeekBar seekBar);
    }
}
