/*
 * Loads the module's layer.xml as an XMLFileSystem and lists the action name of each entry under
 * the Help menu and the Finance toolbar, in layer order. Subfolders are walked recursively so
 * their entries appear inline in the list.
 */
package com.as.client.asui.actions;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.XMLFileSystem;
import org.openide.util.actions.SystemAction;

/**
 * The Help menu and the Finance toolbar as the module's layer registers them: each entry's action, by its name.
 */
public class HelpMenuLayerTest {

    @Test
    public void helpMenuAndToolbarListTheActions() throws Exception {
        XMLFileSystem layer = new XMLFileSystem(HelpMenuLayerTest.class.getResource("/com/as/client/asui/layer.xml"));
        assertEquals("[FAQ, Support Forum, Youtube Channel, Demo, Configurations, Data Inputs, Mobile Applicaion, Reports, Taxation,"
                + " Speak, Images Per Page, Support Call Record]", names(layer, "Menu/Help").toString());
        assertEquals("[Speak]", names(layer, "Toolbars/Finance").toString());
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(XMLFileSystem layer, String folder) throws Exception {
        List<String> names = new ArrayList<>();
        // FileUtil.getOrder sorts the children by their position attributes, and false turns off
        // logging of ordering warnings.
        for (FileObject entry : org.openide.filesystems.FileUtil.getOrder(java.util.Arrays.asList(layer.findResource(folder).getChildren()), false)) {
            if (entry.isFolder()) {
                names.addAll(names(layer, entry.getPath()));
                continue;
            }
            // Each entry's originalFile attribute points to an instance file. That file's name,
            // with dashes turned to dots, is the action class, and SystemAction.get yields the
            // shared instance whose display name is recorded.
            FileObject instance = layer.findResource((String) entry.getAttribute("originalFile"));
            Class<? extends SystemAction> action = (Class<? extends SystemAction>) Class.forName(instance.getName().replace('-', '.'));
            names.add(SystemAction.get(action).getName());
        }
        return names;
    }
}
