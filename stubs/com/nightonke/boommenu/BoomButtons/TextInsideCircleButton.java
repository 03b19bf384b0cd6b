// Stand-in for the boom menu library (com.nightonke.boommenu), which no registry serves: a button
// that lists the added buttons in a dialog, with only the members the app calls.
package com.nightonke.boommenu.BoomButtons;

import android.graphics.Rect;

public class TextInsideCircleButton {

    public static class Builder {
        public String normalText;
        public int normalImageRes;
        public Rect imagePadding = new Rect();
        public OnBMClickListener listener;

        public Builder normalText(String normalText) {
            this.normalText = normalText;
            return this;
        }

        public Builder normalImageRes(int normalImageRes) {
            this.normalImageRes = normalImageRes;
            return this;
        }

        public Builder imagePadding(Rect imagePadding) {
            this.imagePadding = imagePadding;
            return this;
        }

        public Builder listener(OnBMClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
