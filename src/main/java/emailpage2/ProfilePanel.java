package emailpage2;

import com.almenix.nfxcomp.emailpage2.bean.TopViewBean;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This panel edits the size of the top view.
 */
public final class ProfilePanel extends JPanel {

  public static final long serialVersionUID = 2214658013876310725L;

  private final JTextField sizeField = new JTextField(5);

  private TopViewBean topView;

  /**
   * Constructs a new profile panel.
   */
  public ProfilePanel() {
    super(new FlowLayout(FlowLayout.LEFT));
    add(new JLabel(Messages.messages.get("label.profilepanel.size")));
    add(sizeField);
  }

  /**
   * Shows the size of the given top view.
   */
  public final void setTopView(TopViewBean topView) {
    this.topView = topView;
    sizeField.setText(String.valueOf(topView.size));
  }

  /**
   * Applies the shown size to the top view; false when it is not a number.
   */
  public final boolean validateInput() {
    try {
      topView.size = Integer.parseInt(sizeField.getText().trim());
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }
}
