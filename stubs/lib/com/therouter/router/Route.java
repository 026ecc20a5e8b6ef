// Stand-in for TheRouter's @Route: marks an Activity as the target of a path. Kept at run time:
// the stand-in TheRouter reads it from the activities declared in the app's manifest.
package com.therouter.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String path();
}
