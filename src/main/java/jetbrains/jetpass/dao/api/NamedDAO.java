package jetbrains.jetpass.dao.api;

/**
 * DAO of named items.
 */
public interface NamedDAO<I> {
}
