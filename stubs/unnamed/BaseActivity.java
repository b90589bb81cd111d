// Stand-in for the support library's BaseActivity: the activity base class n.
package unnamed;

public class BaseActivity extends n {
}
