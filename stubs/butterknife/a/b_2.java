// Stand-in for the view-binding library's Utils under its short name b_2.
package butterknife.a;

import butterknife.internal.Utils;

public class b_2 extends Utils {
}
