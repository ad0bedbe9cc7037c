package shared;

/**
 * Link in the inheritance chain that adds no members.
 */
public abstract class ArraysKtBase {
}
