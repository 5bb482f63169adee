// Plain stand-in for Google AdMob's com.google.ads.AdSize: only the type is used.
package com.google.ads;

public final class AdSize {
}
