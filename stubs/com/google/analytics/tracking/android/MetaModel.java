// Plain stand-in for Google Analytics v2's MetaModel: only its Formatter is used.
package com.google.analytics.tracking.android;

public interface MetaModel {

    interface Formatter {

        String format(String value);
    }
}
