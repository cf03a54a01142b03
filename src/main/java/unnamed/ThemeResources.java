package unnamed;

/**
 * The offer products' theme resources, read from the app's R.
 */
public final class ThemeResources {
    public static final class style {
        public static final int AppCompatAlertDialogStyle = R.style.AppCompatAlertDialogStyle;
    }
}
