// Stand-in for a colour-picker library's listener: hears each colour change while picking.
package unnamed;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
