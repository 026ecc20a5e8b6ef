// Stand-in for TheRouter's description of one autowired field, built by the generated
// <Class>__TheRouter__Autowired code: the field's type name (e.g. "kotlin.String") and the extra's
// key. The two constructor arguments the generated code passes are not used by the stand-in.
package com.therouter.router;

public class AutowiredItem {
    private String type;
    private String key;

    public AutowiredItem(int id, boolean required) {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
