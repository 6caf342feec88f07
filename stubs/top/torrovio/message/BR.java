// Stands in for the BR class the data binding toolchain generates for module message: the ids of the
// bindable fields. The generated bindings read only _all, the id that means "every field".
package top.torrovio.message;

public class BR {
    public static final int _all = 0;
}
