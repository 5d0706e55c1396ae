package jetbrains.jetpass.client;

/**
 * A filter with only the common parameters, for calls that take no extra ones.
 */
public class Filter extends BaseFilter<Filter> {
}
