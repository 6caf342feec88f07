// Stands in for com.yanzhenjie.permission.Boot (AndPermission's Option) under the name the app's
// shrinker gave it; it hands on to the served Option.
package f.p.a;

import com.yanzhenjie.permission.option.Option;

import f.p.a.j.h_2;

public final class c_2 {

    private final Option option;

    c_2(Option option) {
        this.option = option;
    }

    /** runtime(): the runtime permission options. */
    public f.p.a.j.i.a a() {
        return new h_2(option);
    }
}
