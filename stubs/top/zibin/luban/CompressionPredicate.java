// Stand-in for Luban's CompressionPredicate (Luban is not served): says which paths to compress.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
