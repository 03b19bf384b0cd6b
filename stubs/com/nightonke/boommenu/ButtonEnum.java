// Stand-in for the boom menu library (com.nightonke.boommenu), which no registry serves: a button
// that lists the added buttons in a dialog, with only the members the app calls.
package com.nightonke.boommenu;

public enum ButtonEnum {
    TextInsideCircle
}
