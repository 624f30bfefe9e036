// Stand-in for MPAndroidChart's ValueFormatter (MPAndroidChart is not served by any registry
// here): only the member this app overrides.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

/**
 * Turns a slice value into the text drawn on the slice. The app subclasses it anonymously.
 */
public class ValueFormatter {

    /** Without an override, one decimal place, e.g. 12.5. */
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.1f", value);
    }
}
