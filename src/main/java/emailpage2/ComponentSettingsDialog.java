package emailpage2;

import com.almenix.nfxcomp.emailpage2.bean.TopViewBean;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This class is used to display the component settings dialog.
 */
public final class ComponentSettingsDialog extends BaseDialog {

  /**
   * A member variable holding the settings panel "General".
   */
  private ComponentSettingsPanel settingsPanel;

  /**
   * A member variable holding the settings panel "Settings".
   */
  private ProfilePanel profilePanel;
  
  /**
   * A member variable holding the settings.
   */
  private ProfileSettings settings;

  /**
   * A member variable holding the view.
   */
  private TopViewBean topView;

  /**
   * Constructs a new component settings dialog.
   */
  public ComponentSettingsDialog(JFrame owner, String name, TopViewBean topView, ProfileSettings settings, String codeBase) throws HeadlessException {

    // let the super-class initialize
    super(owner, name);

    // set the member variable
    this.topView = topView;
    
    // remember the settings-object
    this.settings = settings;
    
    // layout the dialog components
    layoutDialog();
  }

  /**
   * Layouts the dialog. This method creates all its components.
   */
  public final void layoutDialog() {

    // let the super-class initialize
    super.layoutDialog();

    // create a new profile panel
    profilePanel = new ProfilePanel();
    // topView is assigned in the constructor before layoutDialog runs; this call relies on that
    // order.
    profilePanel.setTopView(topView);

    // prepate the settings panel
    settingsPanel = new ComponentSettingsPanel(this);
    // populate needs a non-null settings object, so the constructor must keep assigning settings
    // before layoutDialog.
    settingsPanel.populate(settings);

    // create a compound panel containing both the relative content-panel and a vertically aligned space-panel
    JPanel profileTab = new JPanel();
    profileTab.setLayout(new GridBagLayout());

    // create layout constraints
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.anchor = GridBagConstraints.LINE_START;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.weightx = 1;
    constraints.weighty = 0;
    constraints.insets = new Insets(0, 5, 0, 5);
    // HORIZONTAL fill with weightx 1 makes the profile panel take the full tab width.
    profileTab.add(profilePanel, constraints);

    constraints.gridx = 0;
    constraints.gridy = 1;
    constraints.weightx = 1;
    constraints.weighty = 1;
    constraints.insets = new Insets(0, 0, 0, 0);
    constraints.fill = GridBagConstraints.BOTH;
    // This filler takes all spare height, which keeps the profile panel at the top of the tab.
    profileTab.add(new JPanel(), constraints);

    // now, add the panels to the tabbed pane
    tabbedPane.addTab(Messages.messages.get("label.menu.settings"), profileTab);
    // Tabs appear in the order they are added: settings first, then general.
    tabbedPane.addTab(Messages.messages.get("label.menu.general"), settingsPanel);

    // now, register these components
    setContentPane(contentPanel);

    // perform packing of dialog
    pack();
  }

  /**
   * This method returns true if both sides are valid. The general settings are only applied if the profile panel is valid.
   */
  public final boolean validateSettings() {

    // check the profile panel first, then apply the general settings
    if (profilePanel.validateInput() && settingsPanel.applySettings()) {
      // Because && short-circuits, the general settings are copied only after the profile panel
      // validates. The result therefore depends only on validateInput.
      return true;
    }
    return false;
  }
}
