package app.session;

/**
 * Options for building DataProviders; the stores take none so far.
 */
public class DataProviderConfig {
}
