// Plain stand-in for Google Analytics v2's MetaModel.Formatter (a top-level name here).
package com.google.analytics.tracking.android;

public interface MetaModel$Formatter {

    String format(String value);
}
