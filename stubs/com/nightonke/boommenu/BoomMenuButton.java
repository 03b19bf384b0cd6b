// Stand-in for the boom menu library (com.nightonke.boommenu), which no registry serves: a button
// that lists the added buttons in a dialog, with only the members the app calls.
package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.TextInsideCircleButton;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import java.util.ArrayList;
import java.util.List;

public class BoomMenuButton extends Button {
    private final List<TextInsideCircleButton.Builder> builders = new ArrayList<>();

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // no art of its own: a word says what it is
        setText("Menu");
        setOnClickListener(v -> boom());
    }

    // The shapes and places below are the real menu's animation; this one has a plain list.
    public void setButtonEnum(ButtonEnum buttonEnum) {
    }

    public void setPiecePlaceEnum(PiecePlaceEnum piecePlaceEnum) {
    }

    public void setButtonPlaceEnum(ButtonPlaceEnum buttonPlaceEnum) {
    }

    public void addBuilder(TextInsideCircleButton.Builder builder) {
        builders.add(builder);
    }

    private void boom() {
        final Dialog dialog = new Dialog(getContext());
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < builders.size(); i++) {
            final TextInsideCircleButton.Builder builder = builders.get(i);
            final int index = i;
            Button button = new Button(getContext());
            button.setText(builder.normalText);
            button.setCompoundDrawablesWithIntrinsicBounds(builder.normalImageRes, 0, 0, 0);
            button.setPadding(builder.imagePadding.left, builder.imagePadding.top,
                    builder.imagePadding.right, builder.imagePadding.bottom);
            button.setOnClickListener(v -> {
                dialog.dismiss();
                builder.listener.onBoomButtonClick(index);
            });
            list.addView(button);
        }
        dialog.setContentView(list);
        dialog.show();
    }
}
