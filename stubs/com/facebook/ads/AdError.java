// Plain stand-in for the audience network's AdError.
package com.facebook.ads;

public class AdError {
}
