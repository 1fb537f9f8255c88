package resources;

import org.cocos2dx.javascript.R;

public class AppResources {
    public static final int SPLASH_IMAGE = R.drawable.splash;
}
