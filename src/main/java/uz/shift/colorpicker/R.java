package uz.shift.colorpicker;

public final class R {
    public static final class attr {
        public static final int colors = 2130903191;
        public static final int orientation = 2130903461;
        public static final int selectedColorIndex = 2130903504;
    }

    public static final class styleable {
        public static final int LineColorPicker_colors = 0;
        public static final int LineColorPicker_orientation = 1;
        public static final int LineColorPicker_selectedColorIndex = 2;
        public static final int[] LineColorPicker = new int[]{2130903191, 2130903461, 2130903504};
    }

    public static final class id {
        public static final int horizontal = 2131296396;
        public static final int vertical = 2131296612;
    }
}
