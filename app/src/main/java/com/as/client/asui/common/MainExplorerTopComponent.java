package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import com.as.interfaces.ModuleMenuProvider;
import com.as.interfaces.cellRenderer.MenuNode;

/**
 * The explorer window docked in mode "explorer" after login. It shows the tree ReportMenuBuilder
 * builds from the company's enabled modules and hands a picked node (double click or Enter) to
 * the module panel that owns it.
 */
public final class MainExplorerTopComponent extends TopComponent {

    private static final String PREFERRED_ID = "MainExplorerTopComponent";

    private static MainExplorerTopComponent instance;

    private final JTree mainTree = new JTree(new DefaultTreeModel(null));

    private MainExplorerTopComponent() {
        setName("Explorer");
        setLayout(new BorderLayout());
        add(new JScrollPane(mainTree), BorderLayout.CENTER);
        mainTree.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    performSelected();
                }
            }
        });
        mainTree.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    performSelected();
                }
            }
        });
    }

    public static synchronized MainExplorerTopComponent getDefault() {
        if (instance == null) {
            instance = new MainExplorerTopComponent();
        }
        return instance;
    }

    public static synchronized MainExplorerTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win instanceof MainExplorerTopComponent) {
            return (MainExplorerTopComponent) win;
        }
        return getDefault();
    }

    public JTree getMainTree() {
        return mainTree;
    }

    /** The session or cached data changed: the tree is built again from the enabled modules. */
    public void clientupdateRecieved(Object reply) {
        mainTree.setModel(ReportMenuBuilder.getInstance().buildTree(0));
    }

    /** An item was modified (the finance context's item reply): the tree is built again to show it. */
    public void clientitemupdatedreceived(Object item) {
        clientupdateRecieved(item);
    }

    /** An occupation was created (society module): the tree is built again to show it. */
    public void OccupationCreatedSucess(Object occupation) {
        clientupdateRecieved(occupation);
    }

    /** Production data came in: the tree is built again so the production nodes show it. */
    public void createTreeForProduction(Object data) {
        mainTree.setModel(ReportMenuBuilder.getInstance().buildTree(0));
    }

    /** The tree node with this label and node id (getNodeType), or null when the tree has none (006). */
    public MenuNode searchNodeUsingNodeId(String name, Long nodeId) {
        Object root = mainTree.getModel().getRoot();
        if (root == null) {
            return null;
        }
        java.util.Enumeration nodes = ((javax.swing.tree.DefaultMutableTreeNode) root).breadthFirstEnumeration();
        while (nodes.hasMoreElements()) {
            Object node = nodes.nextElement();
            if (node instanceof MenuNode && node.toString().trim().equals(name)
                    && nodeId != null && ((MenuNode) node).getNodeType() == nodeId.longValue()) {
                return (MenuNode) node;
            }
        }
        return null;
    }

    private void performSelected() {
        Object node = mainTree.getLastSelectedPathComponent();
        if (node instanceof MenuNode) {
            performTreeEventByMouseOrKeyBoard((MenuNode) node);
        }
    }

    /**
     * The node goes to the panel of its parent module code; a node without one (for example from
     * the dashboard) goes to the first panel that has its report code.
     */
    public void performTreeEventByMouseOrKeyBoard(MenuNode node) {
        Hashtable<Integer, ModuleMenuProvider> panels = ClientDataCache.getInstance().getPanels();
        ModuleMenuProvider panel = panels.get(node.getParentCode());
        if (panel == null) {
            for (ModuleMenuProvider p : panels.values()) {
                if (p.hasReport(node.getNodeCode())) {
                    panel = p;
                    break;
                }
            }
        }
        if (panel != null) {
            panel.onNodeAction(node);
        }
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }
}
