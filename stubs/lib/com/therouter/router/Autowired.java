// Stand-in for TheRouter's @Autowired: marks a field that <Class>__TheRouter__Autowired fills
// from the route's extras when TheRouter.inject(obj) runs.
package com.therouter.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Autowired {
}
