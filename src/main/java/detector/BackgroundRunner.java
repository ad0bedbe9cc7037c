package detector;

/**
 * The receiver of AppPickerActivity.runInBackground, whose invoke starts the work on a new thread.
 */
public final class BackgroundRunner {
}
