package com.lorrono.server.locp.util;

import com.lorrono.server.locp.api.EntryCount;
import com.lorrono.server.locp.api.InformationResponse;
import com.lorrono.server.locp.api.LocpMessage;
import com.lorrono.server.locp.api.MeasurementResponse;
import com.lorrono.server.locp.api.Node;
import com.lorrono.server.locp.api.Visitor;

import java.util.List;

/**
 * Aggregates LocpMessages together and returns an aggregated
 * LocpMessage. The aggregation depends on variable sized arrays
 * in the LocpMessage. Only one LocpMessage type can be aggregated 
 * from several parts into one at a time.
 * Current supported aggregation(LocpMessage,Array):
 * 	InformationResponse -> groups
 * 	MeasurementResponse -> groups
 */
public class LocpMessageAggregator {
	/**
	 * Parts are visited in list order, and the first part becomes the result and is changed in
	 * place.
	 */
	List<LocpMessage> messageParts;
	/**
	 * Pass in the message parts to aggregate
	 */
	public LocpMessageAggregator(List<LocpMessage> messageParts) {
		this.messageParts = messageParts;
	}

	/**
	 * Does the aggregation and return an aggregated 
	 * msg if it can. Returns null if it cannot aggregate
	 */
	public LocpMessage aggregate() {
		LocpMessage locpMessage=null;

		// An empty list gives null, as does a first part with no aggregator.
		if(messageParts.size()>0){
			/* Get the class type of LocpMessage. At this time
			 * all the messages have to be the same LocpMessage.
			 * The Aggregator type is determined by the class.
			 */
			Class<? extends LocpMessage> messageClass = messageParts.get(0).getClass();
			// Only the first part's class picks the aggregator, and that class must match exactly,
			// so a subclass of a supported message gets null.
			BaseAggregator aggregator = getAggregator(messageClass);

			if (aggregator != null){
				for( LocpMessage msg : messageParts){
					msg.accept(aggregator);
				}
				locpMessage =  aggregator.getMessage();
			}
		}
		return locpMessage;
	}
	
	/**
	 * Gets an aggregator for the given class.
	 * Returns null if it doesn't have one available.
	 */
	BaseAggregator getAggregator(Class<? extends LocpMessage> messageClass) {
		// Compared with ==, so only the exact runtime class matches.
		if (messageClass == InformationResponse.class)
			return new InformationResponseAggregator();
		if (messageClass == MeasurementResponse.class)
			return new MeasurementResponseAggregator();
		return null;
	}
	
	/**
	 * The base Aggregator which has all the setup
	 */
	static 
	abstract class  BaseAggregator<S extends LocpMessage> implements Visitor<S> {
		S message;
		/**
		 * Return the message that was aggregated into
		 */
		abstract  S getMessage();
	}

	/**
	 * Measurement Response aggregator
	 *
	 */
	static
	class MeasurementResponseAggregator extends BaseAggregator<MeasurementResponse>{
		public void visit(MeasurementResponse node) {
			if (message==null){
				// The first part is kept as the result, so its groups list also collects every
				// later part's groups and the caller's object is modified.
				message = node;
				/*
				 * Clear the entry count; it is set again
				 * at the end.
				*/
				message.setEntryCount(null);

			}else{
				// Groups are appended in visit order and the context is overwritten, so the last
				// part's context wins.
				message.getGroups().addAll(node.getGroups());
				/* We accept the most recent context number */
				message.setContext(node.getContext());
			}


		}
		public Class<? extends Node> getNodeClass() {
			return MeasurementResponse.class;
		}
		MeasurementResponse getMessage(){
			// The count is always the total of the merged groups; parts with 3 and 2 groups give a
			// count of 5.
			EntryCount entryCnt = new EntryCount();
			entryCnt.setCount(message.getGroups().size());
			message.setEntryCount(entryCnt);
			return message;
		}

	}
	/**
	 * Information Response aggregator
	 *
	 */
	static
	class InformationResponseAggregator extends BaseAggregator<InformationResponse>{
		@Override
		public void visit(InformationResponse node) {

			if (message==null){
				message = node;
				/*
				 * Clear the entry count; it is set again
				 * at the end.
				*/
				message.setEntryCount(null);

			}else{
				message.getGroups().addAll(node.getGroups());
				/* We accept the most recent context number */
				message.setContext(node.getContext());
			}
		}

		@Override
		public Class<? extends Node> getNodeClass() {
			return InformationResponse.class;

		}


		@Override
		InformationResponse getMessage() {
			EntryCount entryCnt = new EntryCount();
			entryCnt.setCount(message.getGroups().size());
			message.setEntryCount(entryCnt);
			return message;
		}

	}
}
