/*
 * Maps numeric sale-cycle stage ids and follow-up status ids to names, orders and CircleMessage
 * records, reading the cycles held in the client data cache. Positive ids are looked up in the
 * cache, while 0, -1 and -2 get fixed names. getStages and getStatuses add two closing entries
 * with ids -1 and -2 to the cached cycles, and the name finders search those extended lists.
 * Failed lookups return a new CircleMessage or 999, not null.
 */
package com.as.crm;

import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.crm.CircleMessage;

import java.util.Comparator;
import java.util.Vector;

public final class CrmStatusHelper {
	
	/**
	 * Created on the first getInstance call and reused afterwards; only findStageByName,
	 * findStatusByName and getStatusName need an instance.
	 */
	private static CrmStatusHelper instance = null;
	
	public static CrmStatusHelper getInstance() {
		if (instance == null) {
			instance = new CrmStatusHelper();
		}
		return instance;
	}
	
	public static String[] getCallTypes() {
		return new String[] {"Telephonic Call","Client Visit","Office Work","Call Utility"}; 
	}
	
	/** The names of the given stages, in their order (the cycle choice of the assign dialog). */
	public static java.util.ArrayList<String> getStageNames(Vector<CircleMessage> stages) {
		java.util.ArrayList<String> names = new java.util.ArrayList<>();
		for (CircleMessage stage : stages) {
			names.add(stage.getName());
		}
		return names;
	}

	public static Vector<CircleMessage> sortStages(Vector<CircleMessage> stages) {
        // Sorts the given vector in place, ascending by sort index, and returns that same vector,
        // so the caller's vector is reordered.
        stages.sort(Comparator.comparingInt(CircleMessage::getSortIndex));
        return stages;
    }
	
	
	
    
    public static String getStageName(int stage) {
    	
    	
        // 0 is "Initial", positive ids come from the cached sale cycles, -1 and -2 are the closing
        // stages, and any other negative id gives an empty string.
        if (stage==0) {
            return "Initial";
        } else if (stage > 0) {
        	java.util.Optional<CircleMessage> obj = com.as.client.asui.common.ClientDataCache.getInstance().getSaleCycles().stream().filter(s->  {
    			if (s.getId() == stage) 
    				return true;
    			else
    				return false;
    		}).findFirst();
    		
        	// A positive id with no cached cycle falls back to the name of a new CircleMessage
        	// instead of throwing.
        	return obj.orElse(new CircleMessage()).getName();
        }
        else if (stage == -1) 
        	return "Done (WON)";
        else if (stage ==-2) 
        	return "Done (LOST)";
        
        return "";
    }
    
    public static int getStageOrder(long stage) {
    	for(CircleMessage obj : com.as.client.asui.common.ClientDataCache.getInstance().getSaleCycles())
    			if (obj.getId() == stage)
    				return obj.getOrder();
    	
    	// Returned when no cached sale cycle has this id.
    	return 999;
    }
    
    public final CircleMessage findStageByName(String stage) {
    	// Searching the extended list lets "Done (WON)" and "Done (LOST)" resolve too; matching is
    	// exact and case-sensitive.
    	java.util.Optional<CircleMessage> obj = getStages(true).stream().filter(s-> s.getName().equals(stage)).findFirst();
		
    	return obj.orElse(new CircleMessage());
    }
    
    // Copy of the session's stages with the two closing stages appended
    public static Vector<CircleMessage> getStages(boolean copy) {
    	Vector<CircleMessage> stages = ClientUtils.copy(com.as.client.asui.common.ClientDataCache.getInstance().getSaleCycles());

    	CircleMessage done = new CircleMessage();
    	done.setName("Done (WON)");
    	done.setId(-1l);
    	// The closing entries take sort indexes -1 and -2, below any non-negative index, so an
    	// ascending sortStages puts LOST then WON first.
    	done.setSortIndex(-1);
    	stages.add(done);
    	
    	done = new CircleMessage();
    	done.setName("Done (LOST)");
    	done.setId(-2l);
    	done.setSortIndex(-2);
    	stages.add(done);
    	
    	return stages;
    }
    
    /**
     * isStage picks sale cycles when true and follow-up cycles when false; the closing ids -1 and
     * -2 are only found here if the cache itself holds them.
     */
    public static CircleMessage findStageById(long id, boolean isStage) {
    	if (isStage) {
	    	java.util.Optional<CircleMessage> obj = com.as.client.asui.common.ClientDataCache.getInstance().getSaleCycles().stream().filter(s->  {
	    			if (s.getId() == id) 
	    				return true;
	    			else
	    				return false;
	    		}).findFirst();
	    		
	        return obj.orElse(new CircleMessage());
    	} else {
    		java.util.Optional<CircleMessage> obj = com.as.client.asui.common.ClientDataCache.getInstance().getFollowUpCycles().stream().filter(s->  {
    			if (s.getId() == id) 
    				return true;
    			else
    				return false;
    		}).findFirst();
    		
            return obj.orElse(new CircleMessage());
    	}
    }
    
    
    public final String getStatusName(int stage) {
    	
    	
        // Status numbering differs from stages: 0 is "DONE(WON)", -1 "Completed", -2 "Ignored",
        // and positive ids go through the follow-up cycles.
        if (stage == 0) {
            return "DONE(WON)";
        } else if (stage  > 0) {
        	CircleMessage phase = findStageById(stage, false);
        	return phase.getName();
        } else if (stage == -1)
        	return "Completed";
        else if (stage == -2) 
        	return "Ignored" ;
        return "";
    }
	
    public static int getStatusOrder(long stage) {
    	for(CircleMessage obj : com.as.client.asui.common.ClientDataCache.getInstance().getFollowUpCycles())
    			if (obj.getId() == stage)
    				return obj.getOrder();
    	
    	// Returned when no cached follow-up cycle has this id.
    	return 999;
    }
    
    public final CircleMessage findStatusByName(String stage) {
    	java.util.Optional<CircleMessage> obj = getStatuses(true).stream().filter(s-> s.getName().equals(stage)).findFirst();
		
    	return obj.orElse(new CircleMessage());
    }
    
    // Copy of the session's statuses with the two closing statuses appended
    public static Vector<CircleMessage> getStatuses(boolean copy) {
    	Vector<CircleMessage> stages = ClientUtils.copy(com.as.client.asui.common.ClientDataCache.getInstance().getFollowUpCycles());
    	CircleMessage done = new CircleMessage();
    	done.setName("Completed");
    	done.setId(-1l);
    	done.setSortIndex(-1);
    	stages.add(done);
    	
    	done = new CircleMessage();
    	done.setName("Ignored");
    	done.setId(-2l);
    	done.setSortIndex(-2);
    	stages.add(done);
    	
    	return stages;
    }
    
    public static boolean isRegisteredName(String name) {
    		// True when the name is null or the CRM collection finds it; false only for a non-null
    		// name the lookup returns null for.
    		return (name != null && com.as.client.asui.common.AppCache2.getInstance().getCrmCollection().lookup((Object) name) == null) ? false:true;
    }
	
        
    
    
    
}
