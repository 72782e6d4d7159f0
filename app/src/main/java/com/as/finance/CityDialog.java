package com.as.finance;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.CityRecord;

/**
 * The city master: the cities the client holds (ClientDataCache.getCityList) and the name of the
 * city being entered. Opened with open("City_Master") from the finance menu (actions 46, 98) and
 * from the CREATE_CITY_ON_MASTER reply, which gives the name typed elsewhere (setCityName); the city
 * replies 606-610 list the cities again (refresh). CityRecord has no setters, so no city request is
 * built here. One window serves both names (CityMasterDialog).
 */
public class CityDialog extends JDialog {

    private final JTextField nameField = new JTextField(20);
    private final DefaultListModel<String> cities = new DefaultListModel<>();

    public static CityDialog getInstance() {
        return CityMasterDialog.getInstance();
    }

    protected CityDialog() {
        super(ClientDataCache.getInstance().getFrame(), false);
        JPanel entry = new JPanel();
        entry.add(new JLabel("City"));
        entry.add(nameField);
        getContentPane().add(entry, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(new JList<>(cities)), BorderLayout.CENTER);
        setSize(360, 320);
    }

    public void setCityName(String name) {
        nameField.setText(name);
    }

    /** Lists the cities and shows the window. */
    public void open(String mode) {
        setTitle(mode);
        refresh();
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }

    /** Lists the cities the client holds now. */
    public void refresh() {
        cities.clear();
        for (Object row : ClientDataCache.getInstance().getCityList()) {
            cities.addElement(row instanceof CityRecord ? ((CityRecord) row).getCityName() : String.valueOf(row));
        }
    }
}
