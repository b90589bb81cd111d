// Stand-in for a colour-picker library's themes: a light or dark dialog.
package unnamed;

public class ColorPickerTheme {
    public enum Style { LIGHT, DARK }
}
