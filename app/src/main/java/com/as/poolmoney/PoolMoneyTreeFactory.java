package com.as.poolmoney;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.common.utils.AppHelper;
import com.as.interfaces.ModuleMenuProvider;
import com.as.interfaces.cellRenderer.MenuNode;

import javax.swing.tree.DefaultTreeModel;

/**
 * Tree factory for the Pool Money (PMNY) module.
 * <p>
 * Implements {@link ModuleMenuProvider} and is registered with the client at
 * startup.  Depending on the {@code valueType} argument passed to
 * {@link #createTreeNode}, it produces a {@link MenuNode} tree
 * rooted at the module id 5028.
 */
public final class PoolMoneyTreeFactory implements ModuleMenuProvider
{

    /**
     * Singleton instance.  Lazily initialised on first call to
     * {@link #getInstance()}.
     */
    private static PoolMoneyTreeFactory instance;

    /**
     * Reference to the {@link PoolMoneyManager} singleton.
     */
    private final PoolMoneyManager manager;

    /**
     * Captures the {@link PoolMoneyManager} singleton at construction
     * time and stores it in the final {@link #manager} field.
     */
    public PoolMoneyTreeFactory()
    {
        // Binds the manager singleton when this factory is first built.
        manager = PoolMoneyManager.getInstance();
    }

    /**
     * Returns the shared singleton instance of this factory.
     *
     * @return the single {@code PoolMoneyTreeFactory} instance
     */
    public static PoolMoneyTreeFactory getInstance()
    {
        // Same unsynchronised lazy creation as the manager singleton.
        if (instance == null)
        {
            instance = new PoolMoneyTreeFactory();
        }
        return instance;
    }

    /**
     * Builds and returns the Pool Money module's sub-tree as a
     * {@link MenuNode}.
     *
     * <p>
     * The tree root is a node labelled {@code "Pool Money Module"} with
     * the module id 5028.  Sub-trees are attached beneath the root
     * depending on {@code valueType}:
     * <ul>
     * <li>{@code 0} — both the "Data Input" and the "Reports" sub-tree.</li>
     * <li>{@code 2} — only the "Data Input" sub-tree.</li>
     * <li>{@code 3} — only the "Reports" sub-tree.</li>
     * </ul>
     *
     * <p>
     * Within each sub-tree the leaf nodes are added via
     * {@link ReportMenuBuilder}.
     *
     * <p>
     * Any {@link Exception} thrown during tree construction is
     * caught, its stack trace is printed, and the partially-built (or
     * {@code null}) tree is returned.
     *
     * @param type      unused
     * @param d         unused
     * @param valueType selects which sub-trees are attached
     * @return the constructed {@link MenuNode}, or {@code null}
     * if an exception occurred before the root was assigned
     */
    @Override
    public final MenuNode createNode(String type, DefaultTreeModel d, int valueType)
    {
        MenuNode ddTree = null;
        try
        {
            // ── Root node ────────────────────────────────────────────────────────
            ddTree = new MenuNode("Pool Money Module");
            ddTree.setNodeType(5028L);
            ddTree.setParentCode(5028);

            // ── Data Input sub-tree ──────────────────────────────────────────────
            if (valueType == 0 || valueType == 2)
            {
                // canEdit is true only for valueType 2.
                boolean canEdit = valueType == 2;

                MenuNode ds = new MenuNode("Data Input");
                // Both sub-trees share node id 85.
                ds.setNodeType(85L);

                // Leaf items for adding data (meetings, upcoming meetings).
                final String[] nddName =
                {
                    "Meeting", "UpComing Meeting"
                };

                // Delegate leaf-node creation to the shared UI utility.
                ReportMenuBuilder.getInstance().addSummaryNodes(ds, nddName, canEdit, 5028);

                ddTree.add(ds);
            }

            // ── Reports sub-tree ─────────────────────────────────────────────────
            if (valueType == 3 || valueType == 0)
            {
                // canEdit is true only for valueType 3.
                boolean canEdit = valueType == 3;

                MenuNode ds = new MenuNode("Reports");
                ds.setNodeType(85L);

                // Leaf items that open each report.
                final String[] nRppName =
                {
                    "Pool Group Report",
                    "Meeting List",
                    "Pool Outstanding Report",
                    "Upcoming Meeting Report"
                };

                // Delegate leaf-node creation to the shared UI utility.
                ReportMenuBuilder.getInstance().addReportLeaves(ds, nRppName, canEdit, 5028);

                ddTree.add(ds);
            }
        }
        catch (Exception ex)
        {
            // Print the stack trace so tree assembly failures do not crash
            // the host application.
            ex.printStackTrace();
        }
        return ddTree;
    }

    /**
     * Opens the report window or dialog that belongs to the selected
     * tree leaf node.
     *
     * <p>
     * Unknown action ids are ignored.
     *
     * @param selectedNode the {@link MenuNode} that was selected
     */
    @Override
    public final void onNodeAction(MenuNode selectedNode)
    {
        // Action ids are set by the shared node builder for the leaves added above.
        switch (selectedNode.getNodeCode())
        {
            // ── Pool group report ────────────────────────────────────────────────
            case 559: /* Pool Group Report */ {
                PoolMoneyManager manager = this.manager;
                String tcName = "Pool Group Report";
                AsuiReportPanelTopComponent g = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(tcName);

                if (g == null)
                {
                    g = new AsuiReportPanelTopComponent();
                    g.setReportType(tcName);
                }

                if (!g.isOpened())
                {
                    g.open(); // if we don't open, it creates window while adding panel from vector it open it
                }

                // Unlike the GET_GROUPS response path, no response is set here; this only shows
                // the component.
                g.requestActive();
                g.setVisible(true);
                break;
            }

            // ── Meeting details dialog ───────────────────────────────────────────
            case 560: /* Meeting */ {
                // Obtain (or create) the singleton meeting-detail dialog.
                PoolMoneyMeetingDetailsDialog dg = PoolMoneyMeetingDetailsDialog.getInstance();

                break;
            }

            // ── Meeting list report ──────────────────────────────────────────────
            case 561: /* Meeting List */ {
                // Open the singleton report dialog in "PMNY_MEETING_REPORT" mode.
                ReportFilterDialog.getInstance().showReport("PMNY_MEETING_REPORT");
                break;
            }

            // ── Pool outstanding report ──────────────────────────────────────────
            case 563: /* Pool Outstanding Report */ {
                // Open the report in "PMNY_OUTSTANDING_REPORT" mode.
                ReportFilterDialog.getInstance().showReport("PMNY_OUTSTANDING_REPORT");
                break;
            }

            // ── Upcoming meeting dialog ──────────────────────────────────────────
            case 634: /* Upcoming Meeting */ {
                // Only obtains the dialog instance; any display is up to getInstance.
                UpcomingMeetingDialog.getInstance(this.manager);
                break;
            }

            // ── Upcoming meeting report ──────────────────────────────────────────
            case 635: /* Upcoming Meeting Report */ {
                // Open the report in "UPCOM_MEET_REPORT" mode.
                ReportFilterDialog.getInstance().showReport("UPCOM_MEET_REPORT");
                break;
            }

            default:
                // no action for all other ids
                break;
        }
    }

    /**
     * Does nothing in this module.
     *
     * @param type       type identifier
     * @param msgKey     message key
     * @param actionName action name
     */
    public final void onNothing(int type, String msgKey, String actionName)
    {
        // Intentionally empty — no action is required for this module.
    }

    /**
     * Returns {@code true} if the current user's Pool Money access value
     * is {@code 1}.  The {@code type} parameter is not used.
     *
     * @param type selector used by the tree-building infrastructure
     *             (ignored by this implementation)
     * @return {@code true} if the Pool Money module is enabled for the
     * current user
     */
    @Override
    public final boolean hasReport(int type)
    {
        // Any access value other than 1 disables the module.
        return AppHelper.getUserProfile().getPoolMoneyAccess() == 1;
    }
}
