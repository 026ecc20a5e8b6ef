// Stand-in for TheRouter's autowired-value parser: turns the extra named by an AutowiredItem into
// a value of the item's type, or null. TheRouter.getParserList() holds the parsers the generated
// <Class>__TheRouter__Autowired code tries in turn.
package com.therouter.router;

public interface AutowiredParser {
    <T> T parse(String type, Object target, AutowiredItem item);
}
