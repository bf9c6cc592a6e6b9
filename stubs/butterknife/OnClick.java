// Stand-in for the view-binding library's OnClick: marks a method that the generated
// <class>_ViewBinding calls on a click; the ids are optional.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnClick {
  int[] value() default {};
}
