// Plain stand-in for the audience network's AdError (short name b_2).
package com.facebook.ads;

public class b_2 {
}
