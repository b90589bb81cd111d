// Stand-in for a colour-picker library's positive-button listener: gets the chosen colour.
package unnamed;

import android.content.DialogInterface;

public interface OnColorPickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
