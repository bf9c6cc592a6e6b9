// Stand-in for the bubble library's BubbleStyle with its arrow direction.
package com.cpiz.android.bubbleview;

public interface BubbleStyle {
  enum ArrowDirection {
    Down
  }
}
