package androidx.navigation.common;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int action = 2130968576;

    public static int argType = 2130968630;

    public static int destination = 2130968949;

    public static int enterAnim = 2130969010;

    public static int exitAnim = 2130969018;

    public static int launchSingleTop = 2130969183;

    public static int mimeType = 2130969352;

    public static int nullable = 2130969398;

    public static int popEnterAnim = 2130969438;

    public static int popExitAnim = 2130969439;

    public static int popUpTo = 2130969440;

    public static int popUpToInclusive = 2130969441;

    public static int popUpToSaveState = 2130969442;

    public static int restoreState = 2130969468;

    public static int route = 2130969473;

    public static int startDestination = 2130969530;

    public static int uri = 2130969716;

    private attr() {
    }
  }

  public static final class styleable {
    public static int NavAction_android_id;

    public static int NavAction_destination = 1;

    public static int NavAction_enterAnim = 2;

    public static int NavAction_exitAnim = 3;

    public static int NavAction_launchSingleTop = 4;

    public static int NavAction_popEnterAnim = 5;

    public static int NavAction_popExitAnim = 6;

    public static int NavAction_popUpTo = 7;

    public static int NavAction_popUpToInclusive = 8;

    public static int NavAction_popUpToSaveState = 9;

    public static int NavAction_restoreState = 10;

    public static int NavArgument_android_defaultValue = 1;

    public static int NavArgument_android_name;

    public static int NavArgument_argType = 2;

    public static int NavArgument_nullable = 3;

    public static int NavDeepLink_action = 1;

    public static int NavDeepLink_android_autoVerify;

    public static int NavDeepLink_mimeType = 2;

    public static int NavDeepLink_uri = 3;

    public static int NavGraphNavigator_startDestination;

    public static int Navigator_android_id = 1;

    public static int Navigator_android_label;

    public static int Navigator_route = 2;

    public static int[] NavAction = {16842960, 2130968949, 2130969010, 2130969018, 2130969183, 2130969438,
        2130969439, 2130969440, 2130969441, 2130969442, 2130969468};

    public static int[] NavArgument = {16842755, 16843245, 2130968630, 2130969398};

    public static int[] NavDeepLink = {16844014, 2130968576, 2130969352, 2130969716};

    public static int[] NavGraphNavigator = {2130969530};

    public static int[] Navigator = {16842753, 16842960, 2130969473};

    private styleable() {
    }
  }
}
