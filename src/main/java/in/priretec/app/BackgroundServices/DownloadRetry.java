/*
 * Declares an empty class with no fields, constructors or methods beyond the defaults.
 */
package in.priretec.app.BackgroundServices;

public class DownloadRetry{
}
