// Stand-in for the Tencent GDT ad SDK's ad event: a type code.
package com.qq.e.comm.adevent;

public class ADEvent {
    private final int type;

    public ADEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
