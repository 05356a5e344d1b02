/*
 * A Swing panel that edits a ProfileSettings object: script status and interface language, a
 * database name with a keep-track option and a wizard, SMTP server, port, authentication and SSL
 * options, and a debug flag. The constructor only builds and lays out the widgets. populate must
 * then bind a settings object, copy its values into the widgets and fill the language list.
 * applySettings copies the widget values back into that same object, and the save button calls it
 * before writing the object out as a named profile file. The owner dialog is the parent for both
 * the database wizard and the save dialog.
 */
package emailpage2;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;

public final class ComponentSettingsPanel extends JPanel {

  public static final long serialVersionUID = -984631674498333975L;

  // components used to show the locale information
  private JLabel localeLabel;

  private JLabel languageLabel;

  /**
   * Holds LanguageItem objects; the renderer shows each item's description, while applySettings
   * stores its name.
   */
  private JComboBox languageCombo;

  /**
   * Shows the text from settings.getScriptStatus() once populate has run.
   */
  private JLabel scriptStatusLabel;

  // components used for the database settings
  private JTextField databaseField;

  private JCheckBox keepTrackCheck;

  // components used for the server information
  private JLabel serverIpLabel;

  private JTextField serverIpField;

  private JLabel portLabel;

  private JTextField portField;

  /**
   * Drives the enabled state of the username and password label and field, both in populate and in
   * its own action listener.
   */
  private JCheckBox smtpAuthCheck;

  private JLabel usernameLabel;

  private JTextField usernameField;

  private JLabel passwordLabel;

  /**
   * Declared as a JTextField but built as a JPasswordField, so its text is read and written
   * through the plain text-field methods.
   */
  private JTextField passwordField;

  private JCheckBox smtpSslCheck;

  // components used for the debugging
  private JCheckBox debugModeCheck;

  // save button
  private JButton saveButton;

  // owner dialog
  private JDialog owner;

  // an object holding all settings
  private ProfileSettings settings;

  /**
   * Constructs a new component settings panel.
   */
  public ComponentSettingsPanel(JDialog owner) {

    // remember the owner
    this.owner = owner;

    // build the components
    buildComponents();
  }

  /**
   * shows the current settings
   */
  public final void populate(ProfileSettings settings) {

    // remember settings
    this.settings = settings;

    // display the current settings
    if (settings.serverIp != null && settings.serverIp.length() > 0) {
      // A null or empty server address is shown as the localized localhost label text, and
      // applySettings later stores whatever text is shown.
      serverIpField.setText(settings.serverIp);
    } else {
      serverIpField.setText(Messages.messages.get("label.componentsettingspanel.serverip.localhost"));
    }

    portField.setText(settings.port);
    smtpAuthCheck.setSelected(settings.smtpAuth);
    usernameField.setText(settings.username);
    // The credential widgets are enabled only when authentication is on, matching what the
    // checkbox listener does on later clicks.
    usernameLabel.setEnabled(settings.smtpAuth);
    usernameField.setEnabled(settings.smtpAuth);
    passwordField.setText(settings.password);
    passwordLabel.setEnabled(settings.smtpAuth);
    passwordField.setEnabled(settings.smtpAuth);
    smtpSslCheck.setSelected(settings.smtpSsl);
    databaseField.setText(settings.database);
    keepTrackCheck.setSelected(settings.keepTrack);
    debugModeCheck.setSelected(settings.debugMode);
    scriptStatusLabel.setText(settings.getScriptStatus());

    // Runs last because it reads settings.language to pick the combo selection; each call appends
    // items without clearing the combo first.
    populateLanguages();
  }

  /**
   * stores the displayed values into the settings
   */
  public final boolean applySettings() {

    // store the displayed values
    settings.serverIp = serverIpField.getText();
    settings.port = portField.getText();
    settings.smtpAuth = smtpAuthCheck.isSelected();
    settings.username = usernameField.getText();
    settings.password = passwordField.getText();
    settings.smtpSsl = smtpSslCheck.isSelected();
    settings.database = databaseField.getText();
    settings.keepTrack = keepTrackCheck.isSelected();
    settings.debugMode = debugModeCheck.isSelected();
    // The stored language is the item's name, not its displayed description; a selected item must
    // exist, which populateLanguages provides when at least one label.language.0 key is present.
    settings.language = ((LanguageItem) languageCombo.getSelectedItem()).name;

    // Always reports success, since no field is checked here;
    // ComponentSettingsDialog.validateSettings relies on this result.
    return true;
  }

  /**
   * builds the components
   */
  public final void buildComponents() {

    // the labels
    localeLabel = new JLabel(Messages.messages.get("label.componentsettingspanel.selectlang"));
    localeLabel.setHorizontalAlignment(JLabel.RIGHT);

    languageLabel = new JLabel(Messages.messages.get("label.componentsettingspanel.selectlocale"));
    languageLabel.setHorizontalAlignment(JLabel.RIGHT);

    languageCombo = new JComboBox();
    languageCombo.setRenderer(new LanguageCellRenderer());

    // the check boxes
    keepTrackCheck = new JCheckBox(Messages.messages.get("label.componentsettingspanel.keeptrack"));
    debugModeCheck = new JCheckBox(Messages.messages.get("label.componentsettingspanel.publishInDebugMode"));
    // Placeholder text until populate replaces it with the settings' script status.
    scriptStatusLabel = new JLabel("<undef>");

    // the database field
    databaseField = new JTextField(15);

    // the server labels
    serverIpLabel = new JLabel(Messages.messages.get("label.componentsettingspanel.serverip"));
    serverIpLabel.setHorizontalAlignment(JLabel.RIGHT);
    serverIpField = new JTextField(15);
    portLabel = new JLabel(Messages.messages.get("label.componentsettingspanel.port"));
    portLabel.setHorizontalAlignment(JLabel.RIGHT);
    portField = new JTextField(15);
    smtpAuthCheck = new JCheckBox(Messages.messages.get("label.componentsettingspanel.smtpAuth", "smtp requires authentication"));
    // Re-reads the checkbox on every click and enables or disables both credential labels and
    // fields together.
    smtpAuthCheck.addActionListener(new ActionListener() {

      public final void actionPerformed(ActionEvent e) {
        usernameLabel.setEnabled(smtpAuthCheck.isSelected());
        usernameField.setEnabled(smtpAuthCheck.isSelected());
        passwordLabel.setEnabled(smtpAuthCheck.isSelected());
        passwordField.setEnabled(smtpAuthCheck.isSelected());
      }

    });
    usernameLabel = new JLabel(Messages.messages.get("label.componentsettingspanel.smtpUsername", "Username:"));
    usernameField = new JTextField(15);
    passwordLabel = new JLabel(Messages.messages.get("label.componentsettingspanel.smtpPassword", "Password:"));
    passwordField = new JPasswordField(15);
    smtpSslCheck = new JCheckBox(Messages.messages.get("label.componentsettingspanel.smtpSSL", "smtp requires ssl"));

    // the layout constraints
    GridBagConstraints constraints = new GridBagConstraints();
    // One constraints object is reused for every cell below, so any property not reset before an
    // add keeps its previous value, such as the insets carried into the SMTP panel.
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.weightx = 0;
    constraints.weighty = 0;

    // prepare the panel containing the script controls
    JPanel scriptPanel = new JPanel();
    scriptPanel.setLayout(new GridBagLayout());
    scriptPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(Messages.messages.get("label.componentsettingspanel.Script")),
        BorderFactory.createEmptyBorder(5, 5, 5, 5)));

    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.insets = new Insets(0, 5, 5, 5);
    scriptPanel.add(localeLabel, constraints);
    constraints.gridx = 1;
    constraints.gridy = 0;
    constraints.insets = new Insets(0, 5, 5, 5);
    scriptPanel.add(scriptStatusLabel, constraints);

    constraints.gridx = 0;
    constraints.gridy = 1;
    constraints.insets = new Insets(0, 5, 5, 5);
    // The empty panel fills column 0, so the debug checkbox lines up under the status label in
    // column 1.
    scriptPanel.add(new JPanel(), constraints); // a filler
    constraints.gridx = 1;
    constraints.gridy = 1;
    constraints.insets = new Insets(0, 5, 5, 5);
    scriptPanel.add(debugModeCheck, constraints);

    constraints.gridx = 0;
    constraints.gridy = 2;
    constraints.insets = new Insets(0, 0, 10, 5);
    scriptPanel.add(languageLabel, constraints);
    constraints.gridx = 1;
    constraints.gridy = 2;
    constraints.insets = new Insets(0, 5, 10, 5);
    scriptPanel.add(languageCombo, constraints);

    // prepare the database panel
    JPanel dbPanel = new JPanel();
    dbPanel.setLayout(new GridBagLayout());
    dbPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(Messages.messages.get("label.componentsettingspanel.dbsettings")),
        BorderFactory.createEmptyBorder(5, 5, 10, 5)));

    constraints.weightx = 0;
    constraints.weighty = 0;
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.insets = new Insets(0, 5, 0, 5);
    dbPanel.add(keepTrackCheck, constraints);
    constraints.gridx = 1;
    constraints.gridy = 0;
    constraints.insets = new Insets(0, 5, 0, 5);
    dbPanel.add(databaseField, constraints);

    // button for wizard
    JButton dbWizardButton = new JButton(Messages.messages.get("generalsettings.button.dbwizard"));
    // Final local copies let the anonymous listener reach the owner and the field; settings is
    // read from the field at click time, so it is whatever populate last bound.
    final JDialog dialog = owner;
    final JTextField databaseField = this.databaseField;
    dbWizardButton.addActionListener(new ActionListener() {

      public final void actionPerformed(ActionEvent e) {

        // create the wizard
        DbWizardDialog wizard = new DbWizardDialog(dialog, settings, databaseField);

        // locate dialog in center of parent
        wizard.setLocation((int) dialog.getLocation().getX() + (int) (dialog.getSize().getWidth() - wizard.getSize().getWidth()) / 2,
            (int) dialog.getLocation().getY() + (int) (dialog.getSize().getHeight() - wizard.getSize().getHeight()) / 2);
        wizard.setVisible(true);
      }
    });
    constraints.gridx = 2;
    constraints.gridy = 0;
    constraints.insets = new Insets(0, 5, 0, 5);
    dbPanel.add(dbWizardButton, constraints);

    // prepare the panel containing the server settings
    JPanel serverPanel = new JPanel();
    serverPanel.setLayout(new GridBagLayout());

    constraints.weightx = 0;
    constraints.weighty = 0;
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.insets = new Insets(0, 5, 5, 5);
    serverPanel.add(serverIpLabel, constraints);
    constraints.gridx = 1;
    constraints.gridy = 0;
    constraints.insets = new Insets(0, 5, 5, 5);
    serverPanel.add(serverIpField, constraints);

    constraints.gridx = 0;
    constraints.gridy = 1;
    constraints.insets = new Insets(0, 5, 5, 5);
    serverPanel.add(portLabel, constraints);
    constraints.gridx = 1;
    constraints.gridy = 1;
    constraints.insets = new Insets(0, 5, 5, 5);
    serverPanel.add(portField, constraints);

    JPanel smtpPanel = new JPanel();
    smtpPanel.setLayout(new GridBagLayout());
    constraints.gridx = 0;
    constraints.gridy = 0;
    // The auth checkbox spans both columns of row 0; gridwidth goes back to 1 for the label and
    // field rows and to 2 again for the SSL checkbox in row 3.
    constraints.gridwidth = 2;
    constraints.anchor = GridBagConstraints.PAGE_START;
    smtpPanel.add(smtpAuthCheck, constraints);
    constraints.gridx = 0;
    constraints.gridy = 1;
    constraints.gridwidth = 1;
    constraints.anchor = GridBagConstraints.LINE_END;
    smtpPanel.add(usernameLabel, constraints);
    constraints.gridx = 1;
    constraints.gridy = 1;
    constraints.anchor = GridBagConstraints.LINE_START;
    smtpPanel.add(usernameField, constraints);
    constraints.gridx = 0;
    constraints.gridy = 2;
    constraints.anchor = GridBagConstraints.LINE_END;
    smtpPanel.add(passwordLabel, constraints);
    constraints.gridx = 1;
    constraints.gridy = 2;
    constraints.anchor = GridBagConstraints.LINE_START;
    smtpPanel.add(passwordField, constraints);
    constraints.gridx = 0;
    constraints.gridy = 3;
    constraints.gridwidth = 2;
    constraints.anchor = GridBagConstraints.LINE_START;
    smtpPanel.add(smtpSslCheck, constraints);

    // prepare panel containing server panel
    JPanel smtpSettingsPanel = new JPanel();
    smtpSettingsPanel.setLayout(new GridBagLayout());
    smtpSettingsPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(Messages.messages.get("label.componentsettingspanel.stmpsettings")),
        BorderFactory.createEmptyBorder(0, 5, 10, 5)));

    constraints.gridx = 0;
    constraints.gridy = 0;
    // Resets gridwidth left at 2 by the SSL checkbox, so the server and SMTP subpanels each take
    // one cell side by side.
    constraints.gridwidth = 1;
    constraints.anchor = GridBagConstraints.PAGE_START;
    smtpSettingsPanel.add(serverPanel, constraints);
    constraints.gridx = 1;
    constraints.gridy = 0;
    constraints.anchor = GridBagConstraints.PAGE_START;
    smtpSettingsPanel.add(smtpPanel, constraints);

    // now, prepare the panel
    setLayout(new GridBagLayout());

    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.weightx = 1;
    constraints.weighty = 0;
    constraints.insets = new Insets(0, 5, 0, 5);
    add(scriptPanel, constraints);

    constraints.gridx = 0;
    constraints.gridy = 1;
    constraints.insets = new Insets(5, 5, 0, 5);
    add(dbPanel, constraints);

    constraints.gridx = 0;
    constraints.gridy = 2;
    constraints.insets = new Insets(5, 5, 0, 5);
    add(smtpSettingsPanel, constraints);

    // the save button
    final String propertyFile = ProfileUtils.profilePath("COMPONENT.PROPERTYFILE", Messages.messages);
    saveButton = new JButton(Messages.messages.get("label.saveprofile.buttontitle"));
    saveButton.addActionListener(new ActionListener() {

      public final void actionPerformed(ActionEvent e) {

        // show a dialog asking the user for the profile name
        SaveProfileDialog dialog = new SaveProfileDialog(ComponentSettingsPanel.this.owner, propertyFile);
        dialog.setLocationRelativeTo(ComponentSettingsPanel.this.owner);
        // Only on OK are the widgets copied into the settings and written under the chosen profile
        // name; on cancel nothing is stored.
        if (dialog.showDialog() == SaveProfileDialog.OK_OPTION) {

          // copy the displayed values into the settings
          applySettings();

          // save the profile
          ProfileUtils.saveProfile(dialog.getProfileName(), Messages.messages, ComponentSettingsPanel.this.settings);

          // close the dialog
          dialog.dispose();
        }
      }
    });
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttonPanel.add(saveButton);

    // a panel used to fill up free space
    JPanel spacerPanel = new JPanel();
    // The fixed 1x1 size, together with weighty 1 and fill BOTH in row 3, lets this panel take all
    // spare height, keeping the groups at the top and the button row at the bottom.
    spacerPanel.setPreferredSize(new Dimension(1, 1));
    spacerPanel.setMinimumSize(new Dimension(1, 1));
    spacerPanel.setMaximumSize(new Dimension(1, 1));

    constraints.gridx = 0;
    constraints.gridy = 3;
    constraints.fill = GridBagConstraints.BOTH;
    constraints.weightx = 1;
    constraints.weighty = 1;
    constraints.insets = new Insets(0, 0, 0, 0);
    add(spacerPanel, constraints);

    // add the button panel now
    constraints.gridx = 0;
    constraints.gridy = 4;
    constraints.weightx = 1;
    constraints.weighty = 0;
    constraints.insets = new Insets(0, 5, 0, 5);
    add(buttonPanel, constraints);

    // finally, register the panel
    ComponentRegistry.register(this);

    // keep track is selected by default
    keepTrackCheck.setSelected(true);
  }

  /**
   * populates all available interface languages
   */
  private final void populateLanguages() {
    // found starts true so the search loop runs at least once, for index 0.
    boolean found = true;
    String searchString = null;
    String searchDesc = null;
    int index = 0;
    // Indexes are taken in order from 0, and the loop stops at the first missing one: with keys
    // label.language.0, label.language.1 and label.language.3, only 0 and 1 are added. Each pass
    // rescans every message key and breaks on the first match.
    while (found) {
      found = false;
      // Each index scans all message keys again and takes the key with exactly that name.
      for (Enumeration e = Messages.messages.keys(); e.hasMoreElements();) {
        String key = (String) e.nextElement();
        if (key.equals("label.language." + index)) {
          searchString = Messages.messages.get(key);
          // The description is looked up under the same index as the name.
          searchDesc = Messages.messages.get("label.languagedescription." + index);
          languageCombo.addItem(new LanguageItem(this, searchString, searchDesc));
          found = true;
          index++;
          break;
        }
      }
    }

    // now, select the one to display
    if (settings.language != null) {
      for (int i = 0; i < languageCombo.getItemCount(); i++) {
        LanguageItem currentItem = (LanguageItem) languageCombo.getItemAt(i);
        if (settings.language.equals(currentItem.name)) {
          languageCombo.getModel().setSelectedItem(languageCombo.getItemAt(i));
          break;
        }
      }
    }
  }

  /**
   * custom cell renderer
   */
  final class LanguageCellRenderer extends JLabel implements ListCellRenderer {

    /**
     * In order to prevent the compiler from generating a serialization-id we define a default serial-ID here.
     */
    public final static long serialVersionUID = 976549102563831234L;

    /**
     * Constructs a new cell renderer.
     */
    public LanguageCellRenderer() {
      setOpaque(true);
    }

    /**
     * Gets the cell renderer component.
     */
    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      if (value != null) {
        // A null value leaves the text from the previous cell, because the same label instance
        // renders every cell.
        setText(((LanguageItem) value).description);
      }
      // Follows the list's selection colors, so the reused label shows the correct highlight for
      // each row.
      setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
      setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
      setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
      return this;
    }

  }

  /**
   * @return the smtpAuthCheck
   */
  public static final JCheckBox getSmtpAuthCheck(ComponentSettingsPanel panel) {
    // These static accessors give other code access to the private credential widgets of a given
    // panel.
    return panel.smtpAuthCheck;
  }

  /**
   * @return the usernameLabel
   */
  public static final JLabel getUsernameLabel(ComponentSettingsPanel panel) {
    return panel.usernameLabel;
  }

  /**
   * @return the usernameField
   */
  public static final JTextField getUsernameField(ComponentSettingsPanel panel) {
    return panel.usernameField;
  }

  /**
   * @return the passwordLabel
   */
  public static final JLabel getPasswordLabel(ComponentSettingsPanel panel) {
    return panel.passwordLabel;
  }

  /**
   * @return the passwordField
   */
  public static final JTextField getPasswordField(ComponentSettingsPanel panel) {
    return panel.passwordField;
  }

  /**
   * Returns the object last bound by populate, or null before the first call.
   */
  public static final ProfileSettings getSettings(ComponentSettingsPanel panel) {
    return panel.settings;
  }

}
