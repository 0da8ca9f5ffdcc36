// Stand-in for EventBus' @Subscribe: marks a method of one parameter that receives posted events.
package org.greenrobot.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface m {
    // thread mode
    ThreadMode a() default ThreadMode.POSTING;
}
