/*
 * Builds a slide-in navigation drawer over an App Inventor screen and raises AfterSelecting when a
 * drawer row is tapped. Start must run first. It loads a header image, adds a thin left-edge strip
 * that watches for swipes, and adds a full-screen layer parked one screen width to the left. That
 * layer holds the drawer panel, 80% of the screen wide, and a dark overlay over the rest. Show and
 * Hide slide that layer in and out over 400 ms, and the edge swipe, the overlay tap and the row
 * taps route into Show, Hide or AfterSelecting. The Development flag decides whether the header
 * image and fonts come from a fixed sdcard folder or from the packaged assets, and it is read
 * while Start runs.
 */
package co.com.ixdetro;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.common.HtmlEntities;
import com.google.appinventor.components.common.PropertyTypeConstants;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the views built by Start in fields so that Show, Hide and the listeners can reach them.
 * None of them exist before Start, so Show or Hide called earlier dereferences a null relative2.
 */
@DesignerComponent(version = Sidebar.VERSION,
                   description = "",
                   category = ComponentCategory.EXTENSION,
                   nonVisible = true,
                   iconName = "")
@SimpleObject(external = true)
public class Sidebar extends AndroidNonvisibleComponent implements Component {

    public static final int VERSION = 1;
    private static final String LOG_TAG = "Menu";
    /**
     * The screen context. Start, Show, Hide and the swipe listener all cast it to Activity, so the
     * component must sit on an Activity-backed form.
     */
    private Context context;
    private Activity Acty;
    private Interpolator interpolador;
    private ComponentContainer container;
    private View view;
    /**
     * relative is the swipe-sensing edge strip, and relative2 is the sliding layer that holds the
     * panel and the overlay.
     */
    private RelativeLayout relative,relative2;
    private String[] values;
    private String[] valuesx;
    private int alignment,dividerColor;
    private boolean scrolltop;
    /**
     * ll2 is the white drawer panel, with the header above the item list. llsombra is the black
     * overlay to its right: its alpha is 0 while hidden and 0.3 once Show finishes.
     */
    private LinearLayout ll2,llsombra;
    private TextView tv,buttonToast;
    private LinearLayout.LayoutParams layoutParam;
    private String colorBG="#4862A3";
    private String colorFont="#FFFFFF";
    private int sizeText=14;
    private int ejey=0;
    private int ejex=0;
    private String colorFontButton="#FFFFFF";
    private LinearLayout llBarEstado;

    /**
     * Defaults to true, matching the designer default. It is read in Start and again each time a
     * row view is built, so it must be set before Start.
     */
    private boolean development = true;

    private int setDuration=0;
    private int setStartDelay=0;
    private float setScaleX=1;
    private float setScaleY=1;
    private float setAlpha=1;
    private int setTranslationY=0;
    private int setTranslationX=0;
    private int setRotation=0;
    private String setInterpolator="";
    private ListView ls2;
    private Typeface font,fontRoboto;
    /**
     * Kept so that a row tap can look up the item's text by its position.
     */
    private YailList listItem;
    private int colorFont2;

    /**
     * Only records the container and its context; no views are created until Start.
     */
    public Sidebar(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        context = container.$context();
        Log.d(LOG_TAG, "Animacion created");
    }

    /**
     * Builds and attaches every drawer view. Each call adds a new strip and a new layer with
     * addContentView and removes none, so a second call stacks a second drawer. icons must have at
     * least as many elements as listItem, because each item reads the icon at the same index.
     */
    @SimpleFunction(description = "")
    public void Start(YailList listItem, YailList icons, String imagen) {
        this.listItem = listItem;
        ImageView mImage = new ImageView(this.context);
        String pathArchivos = "";
        // decodeFile returns null for a missing or unreadable file, so the header ImageView is
        // simply left empty in that case.
        if(development==true) {
            File imgFile = new File("/mnt/sdcard/AppInventor/assets/" + imagen);
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            mImage.setImageBitmap(myBitmap);
        }else{
            InputStream ims = null;
            // In packaged mode an unreadable image leaves the header empty, as a missing file
            // does in development mode, and the drawer is still built.
            try {
                ims = this.context.getAssets().open(imagen);
                Drawable d = Drawable.createFromStream(ims, null);
                mImage.setImageDrawable(d);
                ims.close();
            } catch (IOException ex) {
                Log.e(LOG_TAG, "Cannot open header image " + imagen, ex);
            }
        }

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        int dp48 = 48;
        int dp24 = 24;
        int dp12 = 12;

        // dp values are scaled by density and truncated. For example, at density 2.75, 24dp
        // becomes (int) 66.0 = 66 px and 12dp becomes 33 px.
        float density = this.context.getResources().getDisplayMetrics().density;
        int pixels48dp = (int) (dp48 * density);
        int pixels24dp = (int) (dp24 * density);
        int pixels12dp = (int) (dp12 * density);

        this.Acty = (Activity)this.context;
        this.relative = new RelativeLayout(this.Acty);
        this.relative.setLayoutParams(new ViewGroup.LayoutParams(width,height));
        this.relative.setGravity(Gravity.BOTTOM);
        this.relative.setBackgroundColor(Color.TRANSPARENT);

        // These params, not the ones set just above, are what addContentView applies: the strip is
        // 24dp wide and as tall as its parent.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(pixels24dp, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.Acty.addContentView(this.relative, layoutParam);
        // The strip must exist before any swipe; only its left-to-right swipe opens the drawer.
        this.relative.setOnTouchListener(new RelativeLayoutTouchListener());
        this.Acty = (Activity)this.context;
        Display display = this.Acty.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width2 = size.x;
        int height2 = size.y;
        // The panel width is 80% of the display width, and the header keeps a 16:9 ratio. For
        // example, a 1080 px display gives 864 px, and 864*9/16 = 486 px of header height.
        int anchobarra = (int)(width2*0.8f);
        int alto = (anchobarra*9)/16;
        LinearLayout.LayoutParams paramsNavdraBarEst = new LinearLayout.LayoutParams(anchobarra, alto);

        this.llBarEstado = new LinearLayout(this.context);
        this.llBarEstado.setOrientation(LinearLayout.VERTICAL);
        this.llBarEstado.setLayoutParams(paramsNavdraBarEst);
        this.llBarEstado.setBackgroundColor(Color.TRANSPARENT);
        mImage.setLayoutParams(paramsNavdraBarEst);
        this.llBarEstado.addView(mImage);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(anchobarra, height2);
        this.ll2 = new LinearLayout(this.context);
        this.ll2.setOrientation(LinearLayout.VERTICAL);
        this.ll2.setLayoutParams(params);
        this.ll2.setGravity(Gravity.CENTER);
        this.ll2.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // setElevation exists only from API 21, so older devices draw the panel without a shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.ll2.setElevation(20);
        }
        int paddingPixel = 24;
        int paddingDp = (int)(paddingPixel * density);

        // The overlay takes the remaining width (1080 - 864 = 216 px in the example above), starts
        // at x = 864 and begins fully transparent.
        LinearLayout.LayoutParams paramsSombra = new LinearLayout.LayoutParams(width2 - anchobarra, height2);
        float radius = 2;
        BlurMaskFilter maskFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
        this.llsombra = new LinearLayout(this.context);
        this.llsombra.setOrientation(LinearLayout.HORIZONTAL);
        this.llsombra.setLayoutParams(paramsSombra);
        this.llsombra.setX(anchobarra);
        this.llsombra.setBackgroundColor(Color.parseColor("#000000"));
        this.llsombra.setAlpha(0f);

        //Este setOnClickListener si hace click, hide()
        this.llsombra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fades the overlay out in 50 ms; Hide then also zeroes its alpha when the slide
                // starts.
                llsombra.animate()
                        .alpha(0f)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setDuration(50)
                        .start();
                Hide();
            }
        });
        this.relative2 = new RelativeLayout(this.Acty);
        this.relative2.setLayoutParams(new ViewGroup.LayoutParams(width,height));
        this.relative2.setGravity(Gravity.BOTTOM);
        this.relative2.setBackgroundColor(Color.TRANSPARENT);
        // The panel is added before the overlay, so the overlay sits to its right and is drawn
        // above it where they meet.
        this.relative2.addView(this.ll2);
        this.relative2.addView(this.llsombra);
        // Parks the whole layer one display width to the left, the same offset that Hide animates
        // back to.
        this.relative2.setX(-width2);

        RelativeLayout.LayoutParams layoutParam2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Added after the strip, so it is drawn above it. While parked off-screen it does not
        // cover the strip, which keeps receiving edge swipes.
        this.Acty.addContentView(this.relative2, layoutParam2);

        int tablaSice=listItem.size();
        values = new String[tablaSice];

        for (int i = 0; i < tablaSice; i++) {
            // YailList elements start at index 1, so item i of the loop is read with get(i+1).
            String valor = YailList.YailListElementToString(listItem.get(i+1));
            values[i]=valor;
        }

        this.ls2 = new ListView(this.context);
        this.ls2.setAdapter(null);

        ArrayList<Device> m_Devices = new ArrayList<Device>();
        for (int i = 0; i < tablaSice; i++) {
            String valor = YailList.YailListElementToString(listItem.get(i+1));
            String valorIcon = YailList.YailListElementToString(icons.get(i+1));
            // Each row gets the item text as its name and the icon text as its address. Its type
            // alternates by index, its status is 0 and its id is 100+i, so the third item (i = 2)
            // gets type 0 and id 102.
            Device device = new Device(valor, valorIcon, i % 2, 0, 100+i);
            m_Devices.add(device);
        }

        CustomAdapter lvAdapter = new CustomAdapter(context, m_Devices);
        // ls2 is the list placed in the panel; its row clicks go through CustomAdapter, not
        // through an item click listener.
        this.ls2.setAdapter(lvAdapter);


        final ListView navList=new ListView(this.context);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context,
                android.R.layout.simple_list_item_1,
                android.R.id.text1,
                values){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                View view = super.getView(position, convertView, parent);

                TextView tv= view.findViewById(android.R.id.text1);

                tv.setTextSize(sizeText);
                tv.setTextColor(colorFont2);
                return view;
            }
        };
        navList.setRotation(this.alignment);
        navList.setDivider(new ColorDrawable(dividerColor));
        navList.setDividerHeight(2);
        navList.setAdapter(adapter);

        navList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                if(scrolltop==true){
                    navList.smoothScrollToPosition(0);
                }
                AfterSelecting(position, (String) navList.getItemAtPosition(position));

            }

        });

        LinearLayout.LayoutParams tpr = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // The header goes first, and ls2 then fills the remaining panel height.
        ll2.addView(llBarEstado);
        ll2.addView(this.ls2, tpr);
    }

    @SimpleFunction(description = "")
    public void Show() {
        this.Acty = (Activity)this.context;
        Display display = this.Acty.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width2 = size.x;
        int height2 = size.y;
        // The listener replaces whatever listener Hide left on the same animator.
        this.relative2.animate().translationX(width2-width2).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(400).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Starts the overlay fade toward 0.3 about 300 ms into the 400 ms slide, so the
                // dimming lands as the panel arrives.
                llsombra.animate()
                        .alpha(0.3f)
                        .setStartDelay(300)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setDuration(100)
                        .start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Fades the overlay to 0.3 again at the end, so it finishes dimmed even if the
                // earlier fade was cut short.
                llsombra.animate()
                        .alpha(0.3f)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setDuration(100)
                        .start();
            }

            @Override
            public void onAnimationCancel(Animator animation) { }
            @Override
            public void onAnimationRepeat(Animator animation) { }
        });

    }

    @SimpleFunction(description = "")
    public void Hide() {

        this.Acty = (Activity)this.context;
        Display display = this.Acty.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width2 = size.x;
        int height2 = size.y;

        this.relative2.animate().translationX(-width2).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(400).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Hides the overlay at once rather than fading it, so no dark area follows the
                // panel off-screen.
                llsombra.setAlpha(0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) { }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
    }


    /**
     * Turns a press and a release on the edge strip into one of four swipe callbacks. Only the
     * left-to-right swipe changes the drawer; the others log and show a toast.
     */
    public class RelativeLayoutTouchListener implements View.OnTouchListener {
        static final String logTag = "ActivitySwipeDetector";
        private Activity activity;
        /**
         * Measured in the pixel units that MotionEvent.getX and getY return, so the needed finger
         * travel in dp shrinks on denser screens.
         */
        static final int MIN_DISTANCE = 100;
        private float downX, downY, upX, upY;

        public RelativeLayoutTouchListener() {
            activity = (Activity) Sidebar.this.context;
        }

        public void onRightToLeftSwipe() {
            Log.i(this.logTag, "RightToLeftSwipe!");
            Toast.makeText(activity, "RightToLeftSwipe", Toast.LENGTH_SHORT).show();
        }

        public void onLeftToRightSwipe() {
            Log.i(this.logTag, "LeftToRightSwipe!");
            Show();
        }

        public void onTopToBottomSwipe() {
            Log.i(this.logTag, "onTopToBottomSwipe!");
            Toast.makeText(activity, "onTopToBottomSwipe", Toast.LENGTH_SHORT).show();
        }

        public void onBottomToTopSwipe() {
            Log.i(this.logTag, "onBottomToTopSwipe!");
            Toast.makeText(activity, "onBottomToTopSwipe", Toast.LENGTH_SHORT).show();
        }

        /**
         * The down point is stored and true is returned so the view keeps getting the matching
         * ACTION_UP. The displacement is then down minus up. For example, a press at x = 10
         * released at x = 150 gives deltaX = -140; its magnitude exceeds 100 and it is negative,
         * so it counts as left-to-right and opens the drawer.
         */
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    this.downX = event.getX();
                    this.downY = event.getY();
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    this.upX = event.getX();
                    this.upY = event.getY();

                    float deltaX = this.downX - this.upX;
                    float deltaY = this.downY - this.upY;

                    // swipe horizontal?
                    if (Math.abs(deltaX) > MIN_DISTANCE) {
                        if (deltaX < 0) {
                            this.onLeftToRightSwipe();
                            return true;
                        }
                        if (deltaX > 0) {
                            this.onRightToLeftSwipe();
                            return true;
                        }
                    } else {
                        Log.i(logTag, "Swipe was only " + Math.abs(deltaX) + " long horizontally, need at least " + MIN_DISTANCE);
                    }

                    // swipe vertical?
                    if (Math.abs(deltaY) > MIN_DISTANCE) {
                        // top or down
                        if (deltaY < 0) {
                            this.onTopToBottomSwipe();
                            return true;
                        }
                        if (deltaY > 0) {
                            this.onBottomToTopSwipe();
                            return true;
                        }
                    } else {
                        Log.i(logTag, "Swipe was only " + Math.abs(deltaY) + " long vertically, need at least " + MIN_DISTANCE);
                        return false;
                    }

                    return false;
                }
            }
            return false;
        }

    }

    @DesignerProperty(
            editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN,
            defaultValue = "True")
    @SimpleProperty
    public void Development(boolean enabled) {
        // The designer default True matches the field's initial value.
        development = enabled;
    }

   @SimpleEvent(description = "Event for after item selection from the menu")
    public void AfterSelecting(int itemPosition, String itemValue){
        EventDispatcher.dispatchEvent(this, "AfterSelecting", new Object[]{itemPosition, itemValue});
    }

    /**
     * The size is passed to TextView.setTextSize, so it is taken as sp. It is read each time a row
     * of the string adapter built in Start is drawn.
     */
    public void TextSize(int sizeText) {
        this.sizeText = sizeText;
    }

    public int TextSize() {
        return this.sizeText;
    }

    public void TextColor(int colorFont) {
        this.colorFont2 = colorFont;
    }

    public int TextColor() {
        return this.colorFont2;
    }

    /**
     * Read once inside Start, so a change after Start does not reach the lists already built.
     */
    public void DividerColor(int dividerColor){
        this.dividerColor = dividerColor;
    }

    public int DividerColor(){
        return this.dividerColor;
    }

    /**
     * Read when an item of the string list built in Start is clicked.
     */
    public void ScrollToTopAfterSelection(boolean scroll){
        this.scrolltop = scroll;
    }
    public boolean ScrollToTopAfterSelection(){
        return this.scrolltop;
    }

    /**
     * Read once inside Start and passed to setRotation, so it is a rotation in degrees.
     */
    public void ListAlignment(int alignment){
        this.alignment = alignment;
    }
    public int ListAlignment(){
        return this.alignment;
    }


    /**
     * One drawer row's data. Start fills the name with the item text and the address with the icon
     * text, alternates the type between 0 and 1, leaves the status at 0 and sets the id to 100
     * plus the index.
     */
    public class Device {
        private String m_szDeviceName;
        private String m_szDeviceAddress;
        private int m_nDeviceType;
        private int m_nDeviceStatus;
        private int m_nDeviceID;

        public Device(String szDeviceName, String szDeviceAddress, int nDeviceType, int nDeviceStatus, int nDeviceID) {
            this.m_szDeviceName = szDeviceName;
            this.m_szDeviceAddress = szDeviceAddress;
            this.m_nDeviceType = nDeviceType;
            this.m_nDeviceStatus = nDeviceStatus;
            this.m_nDeviceID = nDeviceID;
        }

        public String getDeviceName() {
            return this.m_szDeviceName;
        }

        public void setDeviceName(String szDeviceName) {
            this.m_szDeviceName = szDeviceName;
        }

        public String getDeviceAddress() {
            return this.m_szDeviceAddress;
        }

        public void setDeviceAddress(String szDeviceAddress) {
            this.m_szDeviceAddress = szDeviceAddress;
        }

        public int getDeviceType() {
            return this.m_nDeviceType;
        }

        public void setDeviceType(int nDeviceType) {
            this.m_nDeviceType = nDeviceType;
        }

        public int getDeviceStatus() {
            return this.m_nDeviceStatus;
        }

        public void setDeviceStatus(int nDeviceStatus) {
            this.m_nDeviceStatus = nDeviceStatus;
        }

        public int getDeviceID() {
            return this.m_nDeviceID;
        }

        public void setDeviceID(int nDeviceID) {
            this.m_nDeviceID = nDeviceID;
        }

    }


    /**
     * Builds one drawer row: an icon glyph followed by the item name, as a horizontal strip.
     */
    class CustomAdapterView extends LinearLayout {
        public CustomAdapterView(Context context, Device device) {
            super(context);
            // The row view's id is the device id, so rows get the ids 100, 101, and so on, in list
            // order.
            this.setId(device.getDeviceID());
            this.setOrientation(LinearLayout.HORIZONTAL);
            this.setPadding(0, 6, 0, 6);
            LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            Params.setMargins(6, 0, 6, 0);
            ImageView ivLogo = new ImageView(context);
            if (device.getDeviceType() == 0) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setCornerRadius(0);
                drawable.setStroke(1, Color.parseColor("#332233"));
                drawable.setColor(Color.parseColor("#FF2233"));
               ivLogo.setImageDrawable(drawable);
            } else if (device.getDeviceType() == 1) {
                 GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setCornerRadius(0);
                drawable.setStroke(1, Color.parseColor("#FF2233"));
                drawable.setColor(Color.parseColor("#FF2233"));
               ivLogo.setImageDrawable(drawable);
            }

            int dp48 = 48;
            int dp16 = 16;
            int dp32 = 32;

            float density = context.getResources().getDisplayMetrics().density;
            int pixels48dp = (int) (dp48 * density);
            int pixels16dp = (int) (dp16 * density);
            int pixels32dp = (int) (dp32 * density);

            String pathArchivos = "";
            String pathArchivos2 = "";

            // Both fonts are loaded again for every row built and are stored in the outer fields.
            // In development mode they come from the sdcard folder, otherwise from the packaged
            // assets.
            if(development == true) {
                pathArchivos = "/mnt/sdcard/AppInventor/assets/MaterialIcons-Regular.ttf";
                font = Typeface.createFromFile(pathArchivos);
            }else {
                pathArchivos = "MaterialIcons-Regular.ttf";
                font = Typeface.createFromAsset(context.getAssets(), pathArchivos);
            }
            
            if(development == true) {
                pathArchivos2 = "/mnt/sdcard/AppInventor/assets/Roboto-Medium.ttf";
                fontRoboto = Typeface.createFromFile(pathArchivos2);
            }else {
                pathArchivos2 = "Roboto-Medium.ttf";
                fontRoboto = Typeface.createFromAsset(context.getAssets(), pathArchivos2);
            }
            // The row fills the list width, and its height is a fixed 48dp.
            Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, pixels48dp);
            LinearLayout PanelV = new LinearLayout(context);
            PanelV.setOrientation(LinearLayout.HORIZONTAL);
            PanelV.setGravity(Gravity.CENTER | Gravity.LEFT);

            TextView textAddress = new TextView(context);
            // The glyph is drawn at 25 sp in the icon font at 54% opacity; the name beside it is
            // drawn at 16 sp and 87% opacity.
            textAddress.setTextSize(25);
            textAddress.setTypeface(font);
            textAddress.setAlpha(0.54f);
            textAddress.setTextColor(Color.parseColor("#000000"));
            // Entity decoding lets the icons list give each glyph as an HTML entity, which becomes
            // the character the icon font draws.
            textAddress.setText(HtmlEntities.decodeHtmlText(device.getDeviceAddress()));
            textAddress.setPadding(pixels16dp, 0, 0,0);
            PanelV.addView(textAddress);

            TextView textName = new TextView(context);
            textName.setTextSize(16);
            textName.setAlpha(0.87f);
            textName.setTextColor(Color.parseColor("#000000"));
            textName.setText(device.getDeviceName());
            // The 32dp left padding sets the gap between the icon and the name, after the icon's
            // own 16dp inset.
            textName.setPadding(pixels32dp, 0, 0,0);
            PanelV.addView(textName);

            this.addView(PanelV, Params);
        }
    }

    /**
     * Feeds Device rows to ls2. getView ignores convertView and builds a new row each time,
     * attaching a click listener that remembers the row's position.
     */
    public class CustomAdapter extends BaseAdapter implements View.OnClickListener {
        public static final String LOG_TAG = "BI::CA";
        private Context context;
        private List<Device> deviceList;

        private class OnItemClickListener implements  View.OnClickListener {
            private int mPosition;

            OnItemClickListener(int position){
                mPosition = position;

            }

            @Override
            public void onClick(View arg0) {
                Log.v("", ""+ mPosition);
                String valor = YailList.YailListElementToString(listItem.get(mPosition+1));
                AfterSelecting(mPosition+1, valor);

            }
        }

        public CustomAdapter(Context context, List<Device> deviceList) {
            this.context = context;
            this.deviceList = deviceList;
        }

        @Override
        public int getCount() {
            return this.deviceList.size();
        }

        @Override
        public Object getItem(int position) {
            return this.deviceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the position; the 100+i device id is set on the row view instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Device device = deviceList.get(position);
            CustomAdapterView v = new CustomAdapterView(this.context, device);
            v.setOnClickListener(new OnItemClickListener(position));
            return v;
        }

        @Override
        public void onClick(View v) {

            Log.v(LOG_TAG, "Row button clicked");
        }

    }

}
