package com.restaurant;

import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JScrollPane;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * top component that shows the restaurant or SPA report
 *
 */
final class TableOccupancyChecker extends TopComponent {

    /* (non-Javadoc)
     * @see org.openide.windows.TopComponent#preferredID()
     */
    protected final String preferredID() {
        // This ID must match the one findInstance looks up, or the window system lookup misses and
        // the bare singleton is returned instead.
        return "Restaurant";        //$NON-NLS-1$
    }

    /** unique instance of the component */
    private static TableOccupancyChecker instance;
    
    /** reference to the panel that this component is wrapping */
    RestReportPanel reportView;

    /** scroll pane that holds the report panel */
    private JScrollPane scrollPane;

    /**
     * 
     * creates a new instance of the component
     */
    private TableOccupancyChecker() {
    	this.scrollPane = new JScrollPane();

    	GroupLayout layout = new GroupLayout(this);
    	this.setLayout(layout);
    	layout.setHorizontalGroup(
    		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    			.addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
    	);
    	layout.setVerticalGroup(
    		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    			.addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
    	);

    	// The SPA check runs first, so it wins if both flags are set; with neither set, no name or
    	// tooltip is applied.
    	if (RestaurantMessageHandler.getInstance().getMessageBroker().isSpaModule()) {
    	    setName("SPA Report"); //$NON-NLS-1$
    	    setToolTipText("This is SPA Report"); //$NON-NLS-1$
    	}
    	else if (RestaurantMessageHandler.getInstance().getMessageBroker().isRestaurantModule()) {
    	    setName("Restaurant Report"); //$NON-NLS-1$
    	    setToolTipText("This is Restaurant Report"); //$NON-NLS-1$
        }
    	
    	// The report panel is built once per component and shares the handler singleton.
    	reportView = new RestReportPanel(RestaurantMessageHandler.getInstance());
    	scrollPane.setViewportView(reportView);
    	scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    }

    /** This method will be called when this top component is being closed */
    public final void componentClosed() {
    }

    /** This method will be called when this top component is being opened */
    public final void componentOpened() {
    }

    /* (non-Javadoc)
     * @see org.openide.windows.TopComponent#getPersistenceType()
     */
    public final int getPersistenceType() {
        // The window system does not store this component between sessions.
        return TopComponent.PERSISTENCE_NEVER;
    }

    /* (non-Javadoc)
     *The instance object has to be replaced by this proxy 
     */
    public final Object writeReplace() {
        // Serialization writes the proxy instead of this component, so reading it back yields the
        // shared singleton and not a second window.
        return new RestaurantReportSerialProxy();
    }

    /**
     * if the unique instance does not exist, it is created by this function
     * 
     * @return    unique instance of the component
     */
    public static synchronized TableOccupancyChecker getInstance() {
        // Lazy creation under the class lock, so concurrent first callers still get one instance.
        if (instance == null) {
            instance = new TableOccupancyChecker();
        }
        return instance;
    }

    /**
     * returns the component registered in the window system, or the unique instance
     * 
     * @see TableOccupancyChecker#getInstance()
     */
    public static synchronized TableOccupancyChecker findInstance() {
        // Prefer the component the window system already tracks under the preferredID value.
        TopComponent component = WindowManager.getDefault().findTopComponent("Restaurant"); //$NON-NLS-1$
        if (component == null) {
            Logger.getLogger(TableOccupancyChecker.class.getName()).warning("Cannot find Restaurant component. It will not be located properly in the window system."); //$NON-NLS-1$
            return getInstance();
        }
        if (component instanceof TableOccupancyChecker) {
            return (TableOccupancyChecker)component;
        }
        // Another component holds the same ID; fall back to the singleton rather than casting it.
        Logger.getLogger(TableOccupancyChecker.class.getName()).warning("There seem to be multiple components with the 'Restaurant' ID. That is a potential source of errors and unexpected behavior."); //$NON-NLS-1$
        return getInstance();
    }
        
    
}
