// Stand-in for the bubble library's BubbleStyle (short name e_2) with its arrow direction a_2.
package com.cpiz.android.bubbleview;

public interface e_2 {
  enum a_2 {
    Down
  }
}
